package com.garrarix.lerko.club.Bean;

import java.util.List;

/**
 * The assets file allSchool.json: {"data": [...]}.
 */
public class AllSchoolBean<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
