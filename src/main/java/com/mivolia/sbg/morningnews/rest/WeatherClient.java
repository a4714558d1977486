/*
 * Builds weather requests for a place name or for coordinates, fetches each with one HTTP GET, and
 * passes the parsed JSON body to WeatherProducer. Nothing here assigns the three fields, so they
 * must be set before any request.
 */
package com.mivolia.sbg.morningnews.rest;

import com.mivolia.sbg.morningnews.preferences.Prefs_;
import com.mivolia.sbg.morningnews.producer.WeatherProducer;

import org.json.JSONObject;

import java.io.IOException;
import java.net.*;
import java.util.Scanner;

public class WeatherClient {

    protected Prefs_ mPrefs;
    protected String mServiceUrl;
    protected WeatherProducer mProducer;

    public void getCurrentConditions(String location) throws Exception {
        ask("conditions?q=" + URLEncoder.encode(location, "UTF-8"));
    }

    public void getCurrentConditions(float lat, float lon) throws Exception {
        ask("conditions?lat=" + lat + "&lon=" + lon);
    }

    public void getWeather(float lat, float lon) throws Exception {
        ask("forecast?lat=" + lat + "&lon=" + lon);
    }

    public void getWeather(String location) throws Exception {
        ask("forecast?q=" + URLEncoder.encode(location, "UTF-8"));
    }

    private void ask(String request) throws Exception {
        // Each request already holds its "?", so units join with "&": "conditions?q=Oslo" is sent
        // as "conditions?q=Oslo&units=metric" after the service URL.
        HttpURLConnection connection = (HttpURLConnection) new URL(mServiceUrl + request + "&units=" + mPrefs.units().get()).openConnection();
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException(request + ": HTTP " + connection.getResponseCode());
        }
        try (Scanner answer = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole body as a single token.
            mProducer.produce(new JSONObject(answer.useDelimiter("\\A").next()));
        }
    }
}
