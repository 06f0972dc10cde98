/*
 * Opens the spin offer dialog on the client for the given offer id.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import java.util.UUID;

import net.minecraft.client.Minecraft;

final class SpinOfferClient {

    static void open(UUID id) {
        Minecraft.m_91087_().m_91152_(new SpinOfferScreen(id));
    }

    private SpinOfferClient() {}
}
