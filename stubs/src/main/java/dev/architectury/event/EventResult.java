// Stand-in for Architectury API: EventResult, only the members this mod uses.
package dev.architectury.event;

public final class EventResult {
    private static final EventResult PASS = new EventResult();
    private static final EventResult INTERRUPT_FALSE = new EventResult();

    private EventResult() {
    }

    public static EventResult pass() {
        return PASS;
    }

    public static EventResult interruptFalse() {
        return INTERRUPT_FALSE;
    }
}
