// Stand-in for Changed: ChangedTags, only the members this mod uses.
package net.ltxprogrammer.changed.init;

public class ChangedTags {
    public static class EntityTypes {
    }
}
