// Stand-in for a package no registry serves; it has no modules.
package com.docebo.dcdplayer;

import com.facebook.react.ReactPackage;

public class DcdPlayerPackage implements ReactPackage {
}
