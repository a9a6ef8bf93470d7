// Stand-in for the owner class of the update layer's function references (minified name; only its class literal is used).
package c4;

public final class i_2 {
}
