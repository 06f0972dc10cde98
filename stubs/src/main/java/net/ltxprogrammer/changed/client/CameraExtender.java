// Stand-in for Changed: CameraExtender, only the members this mod uses.
package net.ltxprogrammer.changed.client;

public class CameraExtender {
}
