/*
 * Holds one shared string constant for the device platform type.
 */
package com.cytadex.edge.lighting.wallpapers.digital.clock.Edge_Lighting.Activities_Dvine_Tech;

public class App_Constants {

    public static final String TJC_DEVICE_PLATFORM_TYPE = "android";
}
