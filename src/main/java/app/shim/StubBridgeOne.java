/*
 * Empty final subclass of c_2 that adds no fields or methods.
 */
package app.shim;

import c2.c_2;

public final class StubBridgeOne extends c_2 {}
