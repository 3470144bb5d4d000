// Stands in for MoEngage's DefaultLogPrinter (minified a: its adapters).
package com.moengage.core.internal.logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.logging.LogAdapter;

public class DefaultLogPrinter {
    public final List<LogAdapter> a = new CopyOnWriteArrayList<>();
}
