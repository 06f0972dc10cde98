// Stand-in for Changed Addon: MongooseEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class MongooseEntity {
}
