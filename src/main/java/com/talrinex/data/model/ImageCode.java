package com.talrinex.data.model;

/**
 * Image captcha payload; its content is never read.
 */
public class ImageCode {
}
