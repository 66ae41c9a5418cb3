package app.gesture;

public class FloatTypeAdapter extends JsonValueAdapter {
   public FloatTypeAdapter(JsonMapper mapper) {
   }

   /**
    * JSON null reads as a null Float; numbers are read as double and narrowed, losing precision.
    */
   public Object read(JsonValueReader reader) {
      Float value;
      if(reader.peek() == JsonValueToken.NULL) {
         reader.nextNull();
         value = null;
      } else {
         value = (float)reader.nextDouble();
      }
      return value;
   }

   public void write(JsonValueWriter writer, Object value) {
      Number n = (Number)value;
      if(n == null) {
         writer.nullValue();
      } else {
         // Rejects values the mapper deems invalid before anything is written.
         JsonMapper.checkValidFloat(n.floatValue());
         writer.value(n);
      }
   }
}
