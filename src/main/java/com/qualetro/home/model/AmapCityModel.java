package com.qualetro.home.model;

/**
 * Reply of the third-party IP-location lookup (http/GetCityForAmap). It carries no code/msg:
 * status is 1 on success, and GetCityForAmap sets 404 (empty reply) or 500 (unparsable reply).
 */
public class AmapCityModel {
    private int status;
    private String city;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCity() {
        return city;
    }
}
