// Stand-in for JEI: IJeiRuntime, only the members this mod uses.
package mezz.jei.api.runtime;

public class IJeiRuntime {
}
