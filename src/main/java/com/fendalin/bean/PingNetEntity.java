package com.fendalin.bean;

/**
 * One ping run: the host, how many packets, the deadline in seconds, the command's output, and
 * what PingNet found in it.
 */
public class PingNetEntity {

    private final String ip;
    private final int pingCount;
    private final int pingWtime;
    private final StringBuffer resultBuffer;
    /** The average round trip with its unit, such as "0.15ms"; null while none was read. */
    private String pingTime;
    private boolean result;

    public PingNetEntity(String ip, int pingCount, int pingWtime, StringBuffer resultBuffer) {
        this.ip = ip;
        this.pingCount = pingCount;
        this.pingWtime = pingWtime;
        this.resultBuffer = resultBuffer;
    }

    public String getIp() {
        return ip;
    }

    public int getPingCount() {
        return pingCount;
    }

    public int getPingWtime() {
        return pingWtime;
    }

    public StringBuffer getResultBuffer() {
        return resultBuffer;
    }

    public String getPingTime() {
        return pingTime;
    }

    public void setPingTime(String pingTime) {
        this.pingTime = pingTime;
    }

    /** False when ping failed or the host is unknown. */
    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
