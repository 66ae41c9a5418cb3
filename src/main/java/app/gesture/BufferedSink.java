/*
 * Collects bytes and passes them to the stream's writer in chunks no bigger than the stream's
 * write window, waiting on the stream's monitor while the window is empty. write sends chunks once
 * 16384 bytes pile up, and flush sends everything. close sends what is left with the end-of-stream
 * flag, or an empty finishing frame, then marks the sink closed, flushes the output and releases
 * the stream. In this class the window, error code and closed flag are read and changed inside
 * blocks synchronized on the stream.
 */
package app.gesture;

public final class BufferedSink implements ByteSink2 {
   public final RealCall stream;
   public final SinkBuffer buffer;
   public boolean closed;
   public boolean finished;

   public BufferedSink(RealCall stream) {
      this.stream = stream;
      this.buffer = new SinkBuffer();
   }

   @Override
   public void write(SinkBuffer source, long byteCount) {
      this.buffer.write(source, byteCount);

      while(this.buffer.size >= 16384L) {
         this.emitSegment(false);
      }

   }

   @Override
   public void flush() {
      RealCall stream = this.stream;
      synchronized(stream) {
         stream.flushWindow();
      }

      while(this.buffer.size > 0L) {
         this.emitSegment(false);
         this.stream.writer.flush();
      }

   }

   @Override
   public SinkTimeout getTimeout() {
      return this.stream.timeout;
   }

   public final void emitSegment(boolean finished) {
      long writeWindowSize;
      synchronized(this.stream) {
         RealCall stream = this.stream;
         stream.timeout.enter();

         try {
            while(stream.writeWindow <= 0L && !this.finished && !this.closed && stream.errorCode == null) {
               stream.waitForIo();
            }
         } finally {
            stream.timeout.exit();
         }

         this.stream.flushWindow();
         // A chunk never exceeds the window: with a window of 10000 and 16384 bytes buffered,
         // 10000 bytes go out and the window drops to 0.
         writeWindowSize = Math.min(this.stream.writeWindow, this.buffer.size);
         this.stream.writeWindow -= writeWindowSize;
      }

      this.stream.timeout.enter();

      try {
         // End of stream is flagged only when this chunk empties the buffer, so a partial chunk
         // never ends the stream.
         this.stream.writer.writeData(this.stream.streamId, finished && writeWindowSize == this.buffer.size, this.buffer, writeWindowSize);
      } finally {
         this.stream.timeout.exit();
      }

   }

   @Override
   public void close() {
      synchronized(this.stream) {
         if (this.closed) {
            return;
         }
      }

      RealCall stream = this.stream;
      // After a settings shutdown no frames are written, but the sink is still marked closed and
      // the stream released.
      if (!stream.settings.shutdown) {
         if (this.buffer.size > 0L) {
            while(this.buffer.size > 0L) {
               this.emitSegment(true);
            }
         } else {
            stream.writer.writeData(stream.streamId, true, (SinkBuffer)null, 0L);
         }
      }

      synchronized(this.stream) {
         this.closed = true;
      }

      this.stream.writer.out.flush();
      this.stream.release();
   }
}
