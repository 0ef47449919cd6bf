package com.library.dto;

import java.io.Serializable;

/**
 * The data of a server answer that carries none.
 */
public class EmptyDto implements Serializable {
}
