// Stand-in for the game's RegistryByteBuf: writes go to the end, reads start from the beginning.
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_9129 {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private ByteBuffer reading;

    public class_9129 method_53002(int value) {
        written.writeBytes(ByteBuffer.allocate(4).putInt(value).array());
        return this;
    }

    public class_9129 method_10814(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        method_53002(bytes.length);
        written.writeBytes(bytes);
        return this;
    }

    public int readInt() {
        // Reads see only bytes written before the first read, while the game's buffer goes on
        // reading later writes.
        if (reading == null) reading = ByteBuffer.wrap(written.toByteArray());
        return reading.getInt();
    }

    public String method_19772() {
        byte[] bytes = new byte[readInt()];
        reading.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
