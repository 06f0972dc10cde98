// Stand-in for Pehkui: ScaleUtils, only the members this mod uses.
package virtuoel.pehkui.util;

public class ScaleUtils {
}
