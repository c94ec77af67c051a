// Stand-in for the Paper API.
package org.bukkit.map;

public final class MapCursor {

    public enum Type {
        WHITE_POINTER, RED_MARKER, WHITE_CIRCLE,
        BANNER_WHITE, BANNER_ORANGE, BANNER_MAGENTA, BANNER_LIGHT_BLUE, BANNER_YELLOW, BANNER_LIME,
        BANNER_PINK, BANNER_GRAY, BANNER_LIGHT_GRAY, BANNER_CYAN, BANNER_PURPLE, BANNER_BLUE,
        BANNER_BROWN, BANNER_GREEN, BANNER_RED, BANNER_BLACK
    }

    private final byte x;
    private final byte y;
    private final byte direction;
    private final Type type;
    private final String caption;

    public MapCursor(byte x, byte y, byte direction, Type type, boolean visible) {
        this(x, y, direction, type, visible, null);
    }

    /**
     * The visible flag is dropped and the direction is not checked, unlike Bukkit, which rejects
     * directions outside 0–15.
     */
    public MapCursor(byte x, byte y, byte direction, Type type, boolean visible, String caption) {
        this.x = x;
        this.y = y;
        this.direction = direction;
        this.type = type;
        this.caption = caption;
    }

    public byte getX() { return x; }
    public byte getY() { return y; }
    public byte getDirection() { return direction; }
    public Type getType() { return type; }
    public String getCaption() { return caption; }
}
