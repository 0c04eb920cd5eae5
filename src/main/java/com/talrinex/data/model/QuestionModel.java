/*
 * Empty serializable class with no fields or methods.
 */
package com.talrinex.data.model;

import java.io.Serializable;

public class QuestionModel implements Serializable {
}
