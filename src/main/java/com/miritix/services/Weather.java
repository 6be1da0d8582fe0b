/*
 * Holds one weather report as mapped from JSON. It has a list of WeatherForecast entries for
 * weatherCity, a separate list of WeatherMarine entries for marineCity, and sun and moon times.
 * Because the two lists carry their own city names, forecast and marine data can refer to
 * different places. Sunrise, sunset, moonrise, moonset and moon phase stay strings with no
 * parsing. Accessors pass values through unchanged, and the list getters return the stored lists
 * themselves.
 */
package com.miritix.services;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class Weather {

    @JsonProperty("forecastList")
    private ArrayList<WeatherForecast> _forecastList;
    @JsonProperty("marineCity")
    private String _marineCity;
    /**
     * This is null, not empty, when the JSON omits marineList, so code that iterates it must check
     * first.
     */
    @JsonProperty("marineList")
    private ArrayList<WeatherMarine> _marineList;
    @JsonProperty("moonPhase")
    private String _moonPhase;
    @JsonProperty("moonrise")
    private String _moonrise;
    @JsonProperty("moonset")
    private String _moonset;
    @JsonProperty("sunrise")
    private String _sunrise;
    @JsonProperty("sunset")
    private String _sunset;
    @JsonProperty("weatherCity")
    private String _weatherCity;
    
    public ArrayList<WeatherForecast> getForecastList() {
        return _forecastList;
    }
    
    public String getMarineCity() {
        return _marineCity;
    }
    
    public ArrayList<WeatherMarine> getMarineList() {
        return _marineList;
    }
    
    public String getMoonPhase() {
        return _moonPhase;
    }
    
    public String getMoonrise() {
        return _moonrise;
    }
    
    public String getMoonset() {
        return _moonset;
    }
    
    public String getSunrise() {
        return _sunrise;
    }
    
    public String getSunset() {
        return _sunset;
    }
    
    public String getWeatherCity() {
        return _weatherCity;
    }
    
    public void setForecastList(ArrayList<WeatherForecast> forecastList) {
        this._forecastList = forecastList;
    }
    
    public void setMarineCity(String marineCity) {
        this._marineCity = marineCity;
    }
    
    public void setMarineList(ArrayList<WeatherMarine> marineList) {
        this._marineList = marineList;
    }
    
    public void setMoonPhase(String moonPhase) {
        this._moonPhase = moonPhase;
    }
    
    public void setMoonrise(String moonrise) {
        this._moonrise = moonrise;
    }
    
    public void setMoonset(String moonset) {
        this._moonset = moonset;
    }
    
    public void setSunrise(String sunrise) {
        this._sunrise = sunrise;
    }
    
    public void setSunset(String sunset) {
        this._sunset = sunset;
    }
    
    public void setWeatherCity(String weatherCity) {
        this._weatherCity = weatherCity;
    }
}
