// Stand-in for Changed Addon: MongooseRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.basic;

public class MongooseRenderer {
}
