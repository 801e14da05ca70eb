/*
 * Plain holder for a weather description and a temperature, both kept as strings without parsing.
 */
package com.bririrex.app.sdk.bz.gpsmgr.model;

/**
 * 测速时的天气
 */
public class WeatherInfo {
    private String weather;
    private String temperature;

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
