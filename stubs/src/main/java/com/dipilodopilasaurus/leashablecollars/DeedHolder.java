// Stand-in for Leashable Collars: DeedHolder, only the members this mod uses.
package com.dipilodopilasaurus.leashablecollars;

/** A player that keeps the deeds of ownership it has signed. */
public interface DeedHolder {
    SignedDeeds playercollars$deeds();

    void playercollars$setDeeds(SignedDeeds deeds);

    void playercollars$signDeed(SignedDeeds.Entry entry);
}
