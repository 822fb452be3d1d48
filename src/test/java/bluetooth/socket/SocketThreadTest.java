/*
 * Writes bytes into a Robolectric RFCOMM socket that SocketThread reads on its own thread, and
 * collects what the thread posts to a main-looper handler. Each frame comes back in the message
 * data under "recv". The expected order follows the writes: two frames in one write, one frame
 * split 4 + 7, and one split 8 + 4.
 */
package bluetooth.socket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.printer.protocol.PacketBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Splitting of the classic printer's replies: frames that arrive together or in pieces reach the
 * handler one frame per message 50, in order, whatever the size of their last piece.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketThreadTest {

    @Test
    public void readsAreCutIntoWholeFrames() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothSocket socket = adapter.getRemoteDevice("00:11:22:33:44:66")
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"));
        List<byte[]> frames = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            // Only message 50 carries a frame; messages with other codes are ignored.
            if (msg.what == 50) {
                frames.add(msg.getData().getByteArray("recv"));
            }
            return true;
        });
        // Set before the thread starts, so every read is split by packet type 0.
        PacketBuffer.setPacketType(0);
        SocketThread thread = new SocketThread(socket, handler);
        thread.start();
        // Both frames begin with 2 and end with 3; battery is 11 bytes long and model 12.
        byte[] battery = {2, 17, 0, 1, 0, 80, 1, 2, 3, 4, 3};
        byte[] model = {2, 49, 0, 2, 0, 'P', '2', 1, 2, 3, 4, 3};
        byte[] both = new byte[battery.length + model.length];
        System.arraycopy(battery, 0, both, 0, battery.length);
        System.arraycopy(model, 0, both, battery.length, model.length);
        OutputStream printer = shadowOf(socket).getInputStreamFeeder();
        // two frames in one write, then one frame in two pieces
        printer.write(both);
        printer.flush();
        // The 200 ms pauses let the thread read each write on its own, so the later frames really
        // do arrive in separate pieces.
        Thread.sleep(200);
        printer.write(battery, 0, 4);
        printer.flush();
        Thread.sleep(200);
        printer.write(battery, 4, battery.length - 4);
        printer.flush();
        // and one whose last piece is short
        Thread.sleep(200);
        printer.write(model, 0, 8);
        printer.flush();
        Thread.sleep(200);
        printer.write(model, 8, model.length - 8);
        printer.flush();
        // The handler runs on the paused main looper, so it is idled in 20 ms steps for up to 5 s
        // of real time until four frames are in.
        long end = System.currentTimeMillis() + 5000;
        while (frames.size() < 4 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertEquals(4, frames.size());
        assertArrayEquals(battery, frames.get(0));
        assertArrayEquals(model, frames.get(1));
        assertArrayEquals(battery, frames.get(2));
        assertArrayEquals(model, frames.get(3));
        thread.close();
    }
}
