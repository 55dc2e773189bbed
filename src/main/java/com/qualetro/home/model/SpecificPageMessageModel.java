package com.qualetro.home.model;

/**
 * Reply of appcity/getMsg. Callers read only code and msg.
 */
public class SpecificPageMessageModel extends BaseModel {
}
