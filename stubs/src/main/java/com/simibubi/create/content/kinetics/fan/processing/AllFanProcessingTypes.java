// Stand-in for Create: AllFanProcessingTypes, only the members this mod uses.
package com.simibubi.create.content.kinetics.fan.processing;

public class AllFanProcessingTypes {
}
