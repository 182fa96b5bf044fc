package com.fendalin.bean;

/**
 * One ACTION_BATTERY_CHANGED reading: percent, BatteryManager's health code, voltage in mV and
 * temperature in tenths of a degree.
 */
public class WKBatteryChangeEvent {

    private final int percent;
    private final int batteryHealth;
    private final int voltage;
    private final int temperature;

    public WKBatteryChangeEvent(int percent, int batteryHealth, int voltage, int temperature) {
        this.percent = percent;
        this.batteryHealth = batteryHealth;
        this.voltage = voltage;
        this.temperature = temperature;
    }

    public int getPercent() {
        return percent;
    }

    public int getBatteryHealth() {
        return batteryHealth;
    }

    /** 4200 mV shows as "4.2V". */
    public String getBatteryVoltage() {
        return voltage / 1000f + "V";
    }

    /** 305 shows as "30.5℃". */
    public String getBatteryTem() {
        return temperature / 10f + "℃";
    }
}
