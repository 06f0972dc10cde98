// Stand-in for Minecraft 1.20.1: StructureTemplateManager, the structure pieces of the data packs
// (data/<namespace>/structures/<path>.nbt, gzipped NBT); the stand-in reads only a piece's size.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.zip.GZIPInputStream;

import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;

public final class StructureTemplateManager {
    private StructureTemplateManager() {
    }

    /** The size of the piece, or null when no pack has it. */
    public static Vec3i size(ResourceLocation id) {
        // The game's manager loads whole templates through the server's resources; this looks the
        // file up on the system class path and yields only its size, or null when the file or a
        // three-value size list is absent.
        String path = "data/" + id.m_135827_() + "/structures/" + id.m_135815_() + ".nbt";
        try (InputStream raw = ClassLoader.getSystemClassLoader().getResourceAsStream(path)) {
            if (raw == null) return null;
            DataInputStream in = new DataInputStream(new GZIPInputStream(raw));
            if (in.readByte() != 10) throw new IOException("Not a compound: " + path);
            in.readUTF();
            int[] size = null;
            for (int type = in.readByte(); type != 0; type = in.readByte()) {
                String name = in.readUTF();
                if (name.equals("size") && type == 9 && in.readByte() == 3) {
                    size = new int[in.readInt()];
                    for (int i = 0; i < size.length; i++) size[i] = in.readInt();
                } else {
                    skip(in, type);
                }
            }
            return size == null || size.length != 3 ? null : new Vec3i(size[0], size[1], size[2]);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Skips one tag payload of that type. */
    private static void skip(DataInputStream in, int type) throws IOException {
        switch (type) {
            case 1 -> in.skipNBytes(1);
            case 2 -> in.skipNBytes(2);
            case 3, 5 -> in.skipNBytes(4);
            case 4, 6 -> in.skipNBytes(8);
            case 7 -> in.skipNBytes(in.readInt());
            case 8 -> in.readUTF();
            case 9 -> {
                int element = in.readByte();
                int count = in.readInt();
                for (int i = 0; i < count; i++) skip(in, element);
            }
            case 10 -> {
                for (int t = in.readByte(); t != 0; t = in.readByte()) {
                    in.readUTF();
                    skip(in, t);
                }
            }
            case 11 -> in.skipNBytes(4L * in.readInt());
            case 12 -> in.skipNBytes(8L * in.readInt());
            default -> throw new IOException("Unknown tag type " + type);
        }
    }
}
