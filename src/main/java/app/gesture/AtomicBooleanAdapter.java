package app.gesture;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes an AtomicBoolean as a plain JSON boolean holding its current value.
 */
public final class AtomicBooleanAdapter extends ValueAdapter {

    @Override
    public Object read(JsonInput reader) {
        return new AtomicBoolean(reader.nextBoolean());
    }

    @Override
    public void write(JsonOutput writer, Object value) {
        writer.value(((AtomicBoolean) value).get());
    }
}
