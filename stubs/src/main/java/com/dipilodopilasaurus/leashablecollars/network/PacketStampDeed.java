// Stand-in for Leashable Collars: PacketStampDeed, only the members this mod uses.
package com.dipilodopilasaurus.leashablecollars.network;

public class PacketStampDeed {
}
