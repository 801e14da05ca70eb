package com.bririrex.app.ui.widget.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps each element of a list, with its index, to a new list.
 */
public final class ConvertFountional {

    public interface Processor<I, O> {
        O process(I input, int index);
    }

    private ConvertFountional() {
    }

    /** A null input gives an empty list. */
    public static <I, O> List<O> forEach(List<I> input, Processor<I, O> processor) {
        List<O> out = new ArrayList<>();
        if (input != null) {
            for (int i = 0; i < input.size(); i++) {
                out.add(processor.process(input.get(i), i));
            }
        }
        return out;
    }
}
