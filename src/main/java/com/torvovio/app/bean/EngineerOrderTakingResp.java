/*
 * Holds a boolean flag and a message string, both public.
 */
package com.torvovio.app.bean;

import java.io.Serializable;

public class EngineerOrderTakingResp  implements Serializable {
    public  boolean takingFLag;
    public  String message;
}
