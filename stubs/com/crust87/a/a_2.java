// Stand-in for the ffmpeg executor, under its shrunk name: runs the machine's ffmpeg as a process and
// hands each line it prints to the listener.
package com.crust87.a;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class a_2 {
    /** The command: the executable first, then its arguments. */
    public List a = new ArrayList();
    public String c = "ffmpeg";
    private final b listener;

    public a_2(b listener) {
        this.listener = listener;
    }

    public a_2 a(String argument) {
        a.add(argument);
        return this;
    }

    public void a() throws IOException {
        Process process = new ProcessBuilder(a).redirectErrorStream(true).start();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line; (line = reader.readLine()) != null; ) {
                listener.a(line);
            }
            if (process.waitFor() != 0) {
                throw new IOException("ffmpeg exited with " + process.exitValue());
            }
        } catch (InterruptedException e) {
            process.destroy();
            throw new IOException(e);
        }
    }
}
