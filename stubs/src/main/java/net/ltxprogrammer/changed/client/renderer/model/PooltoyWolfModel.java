// Stand-in for Changed: PooltoyWolfModel, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.model;

public class PooltoyWolfModel {
}
