// Stand-in for Create: AllRecipeTypes, only the members this mod uses.
package com.simibubi.create;

public class AllRecipeTypes {
}
