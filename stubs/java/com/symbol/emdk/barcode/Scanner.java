// Stand-in for Symbol EMDK's com.symbol.emdk.barcode.Scanner (a device: the built-in barcode scanner).
// enable() switches it on, read() arms it for one read; the device stand-in reads a code with
// Scanner.scan(data), which hands a ScanDataCollection holding that code to the data listeners of every
// enabled, armed scanner (on the calling thread) and disarms them, as a finished read does.
package com.symbol.emdk.barcode;

import java.util.ArrayList;
import java.util.List;

public class Scanner {

    public enum TriggerType {
        HARD, SOFT_ALWAYS
    }

    public interface DataListener {
        void onData(ScanDataCollection scanDataCollection);
    }

    public interface StatusListener {
        void onStatus(StatusData statusData);
    }

    private static final List<Scanner> ENABLED = new ArrayList<Scanner>();

    public TriggerType triggerType = TriggerType.HARD;

    private final List<DataListener> dataListeners = new ArrayList<DataListener>();
    private final List<StatusListener> statusListeners = new ArrayList<StatusListener>();
    private ScannerConfig config = new ScannerConfig();
    private boolean enabled;
    private boolean reading;

    Scanner() {
    }

    /**
     * Device stand-in: the scanner reads data. Returns false when no enabled scanner was armed by read().
     */
    public static boolean scan(String data) {
        List<Scanner> armed = new ArrayList<Scanner>();
        synchronized (ENABLED) {
            for (Scanner scanner : ENABLED) {
                if (scanner.reading) {
                    scanner.reading = false;
                    armed.add(scanner);
                }
            }
        }
        for (Scanner scanner : armed) {
            ScanDataCollection collection = new ScanDataCollection(data);
            for (DataListener listener : new ArrayList<DataListener>(scanner.dataListeners)) {
                listener.onData(collection);
            }
            scanner.status(StatusData.ScannerStates.IDLE);
        }
        return !armed.isEmpty();
    }

    public void addDataListener(DataListener listener) {
        dataListeners.add(listener);
    }

    public void removeDataListener(DataListener listener) {
        dataListeners.remove(listener);
    }

    public void addStatusListener(StatusListener listener) {
        statusListeners.add(listener);
    }

    public void removeStatusListener(StatusListener listener) {
        statusListeners.remove(listener);
    }

    public void enable() throws ScannerException {
        synchronized (ENABLED) {
            if (!enabled) {
                enabled = true;
                ENABLED.add(this);
            }
        }
        status(StatusData.ScannerStates.IDLE);
    }

    public void disable() throws ScannerException {
        release();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void read() throws ScannerException {
        if (!enabled) {
            throw new ScannerException("The scanner is not enabled");
        }
        reading = true;
        status(StatusData.ScannerStates.SCANNING);
    }

    public ScannerConfig getConfig() throws ScannerException {
        return config;
    }

    public void setConfig(ScannerConfig config) throws ScannerException {
        this.config = config;
    }

    void release() {
        synchronized (ENABLED) {
            enabled = false;
            reading = false;
            ENABLED.remove(this);
        }
        status(StatusData.ScannerStates.DISABLED);
    }

    private void status(StatusData.ScannerStates state) {
        for (StatusListener listener : new ArrayList<StatusListener>(statusListeners)) {
            listener.onStatus(new StatusData(state));
        }
    }
}
