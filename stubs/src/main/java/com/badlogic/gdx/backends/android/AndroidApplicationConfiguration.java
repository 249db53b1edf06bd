package com.badlogic.gdx.backends.android;

/**
 * Stand-in for libGDX's Android backend configuration (the backend is served only as an AAR whose
 * GL surface cannot run here): the hosts only create one and hand it to initialize(); nothing in
 * it is read.
 */
public class AndroidApplicationConfiguration {
}
