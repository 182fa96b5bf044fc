package com.fendalin.utils;

import com.fendalin.bean.PingNetEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Runs the system's ping. Blocks until it ends, so call it off the main thread.
 */
public class PingNet {

    public static PingNetEntity ping(PingNetEntity entity) {
        String command = "ping -c " + entity.getPingCount() + " -w " + entity.getPingWtime() + " " + entity.getIp();
        try {
            Process process = Runtime.getRuntime().exec(command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                entity.getResultBuffer().append(line).append('\n');
                // "rtt min/avg/max/mdev = 0.042/0.147/0.252/0.105 ms": the second number is the average.
                if (line.contains("min/avg/max")) {
                    entity.setPingTime(line.split("=")[1].trim().split("/")[1] + "ms");
                }
            }
            entity.setResult(process.waitFor() == 0);
        } catch (IOException | InterruptedException e) {
            entity.getResultBuffer().append(e);
            entity.setResult(false);
        }
        return entity;
    }
}
