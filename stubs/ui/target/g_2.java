// Stands in for Glide's SizeReadyCallback (com.bumptech.glide.request.target), copied by R8 into ui.target.
package ui.target;

public interface g_2 {
}
