package listeners;

/**
 * An option marked (1 to 5) or cleared (0) on the question at position of a bubble sheet.
 */
public interface OptionSelectListener {
    void onOptionSelected(int option, int position);
}
