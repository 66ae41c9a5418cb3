package app.gesture;

public interface MultiChoiceListener {
   /**
    * Called with the chosen indices and the texts for those indices.
    */
   boolean onMultiChoiceChanged(Dialog2 dialog, Integer[] which, CharSequence[] text);
}
