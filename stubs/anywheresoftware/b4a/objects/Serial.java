// Stand-in for the Basic4Android Serial library (anywheresoftware.b4a.objects.Serial): Bluetooth SPP
// (RFCOMM) connection and, in the nested BluetoothAdmin, device discovery, over android.bluetooth.
package anywheresoftware.b4a.objects;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class Serial {
    /** The Serial Port Profile service record. */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private String eventName;
    private volatile BluetoothSocket socket;

    /** Sets the event prefix; `<event>_connected(success)` is raised on the BA later passed to Connect. */
    public void Initialize(String EventName) {
        eventName = EventName.toLowerCase(BA.cul);
    }

    /**
     * Connects in the background to the device with the given MAC over an RFCOMM SPP socket, then raises
     * `<event>_connected(true/false)` on the main thread. On failure the process BA's last exception holds
     * the error.
     */
    public void Connect(final BA ba, final String MacAddress) {
        if (eventName == null)
            throw new IllegalStateException("Serial.Connect: Initialize was not called.");
        closeSocket();
        final String event = eventName + "_connected";
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Thread t = new Thread(new Runnable() {
            public void run() {
                BluetoothSocket s = null;
                Exception error = null;
                try {
                    if (adapter == null)
                        throw new IOException("Bluetooth is not available on this device.");
                    BluetoothDevice device = adapter.getRemoteDevice(MacAddress);
                    s = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    s.connect();
                    socket = s;
                } catch (Exception e) {
                    error = e;
                    if (s != null) {
                        try {
                            s.close();
                        } catch (IOException ignored) {
                            // the connection failed already; the first error is the one reported
                        }
                    }
                }
                final Exception failure = error;
                BA.handler.post(new Runnable() {
                    public void run() {
                        if (failure != null)
                            ba.processBA().setLastException(failure);
                        ba.raiseEvent(Serial.this, event, failure == null);
                    }
                });
            }
        }, "Serial.Connect " + MacAddress);
        t.setDaemon(true);
        t.start();
    }

    /** Closes the connection. */
    public void Disconnect() {
        closeSocket();
    }

    public InputStream getInputStream() throws IOException {
        return connectedSocket().getInputStream();
    }

    public OutputStream getOutputStream() throws IOException {
        return connectedSocket().getOutputStream();
    }

    private BluetoothSocket connectedSocket() throws IOException {
        BluetoothSocket s = socket;
        if (s == null)
            throw new IOException("Serial is not connected.");
        return s;
    }

    private void closeSocket() {
        BluetoothSocket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                BA.LogInfo("Serial: " + e);
            }
        }
    }

    /**
     * Discovery of Bluetooth devices: raises `<event>_devicefound(name, mac)` for each device found and
     * `<event>_discoveryfinished()` at the end of the search.
     */
    public static class BluetoothAdmin {
        private BroadcastReceiver receiver;
        private Context registeredOn;

        /** Listens to the discovery broadcasts; a new Initialize replaces the previous listener. */
        public void Initialize(final BA ba, String EventName) {
            final String event = EventName.toLowerCase(BA.cul);
            unregister();
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        if (device == null)
                            return;
                        String name;
                        try {
                            name = device.getName();
                        } catch (SecurityException e) {
                            name = null; // no BLUETOOTH_CONNECT: the name the broadcast carries
                        }
                        if (name == null || name.length() == 0)
                            name = intent.getStringExtra(BluetoothDevice.EXTRA_NAME);
                        if (name == null)
                            name = "";
                        ba.raiseEvent(BluetoothAdmin.this, event + "_devicefound", name, device.getAddress());
                    } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                        ba.raiseEvent(BluetoothAdmin.this, event + "_discoveryfinished");
                    }
                }
            };
            // This stub listens only for found devices and the end of a discovery, unlike B4A's
            // BluetoothAdmin, which also raises DiscoveryStarted and StateChanged.
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            registeredOn = BA.applicationContext;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                registeredOn.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            else
                registeredOn.registerReceiver(receiver, filter);
        }

        /** Starts a discovery; false when it cannot start (no adapter, adapter off, ...). */
        public boolean StartDiscovery() {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null)
                return false;
            return adapter.startDiscovery();
        }

        private void unregister() {
            if (receiver != null && registeredOn != null) {
                try {
                    registeredOn.unregisterReceiver(receiver);
                } catch (IllegalArgumentException e) {
                    // already unregistered
                }
            }
            receiver = null;
            registeredOn = null;
        }
    }
}
