// Stand-in for a package no registry serves; it has no modules.
package com.docebo.reactnative.videoplayer;

import com.facebook.react.ReactPackage;

public class VideoPlayerPackage implements ReactPackage {
}
