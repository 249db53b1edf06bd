#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform float resolution;
uniform float radius;

// 3x3 box blur, the taps radius/resolution apart.
void main() {
	float blur = radius / resolution;
	vec4 sum = vec4(0.0);
	for (int x = -1; x <= 1; x++) {
		for (int y = -1; y <= 1; y++) {
			sum += texture2D(u_texture, v_texCoords + vec2(float(x), float(y)) * blur);
		}
	}
	gl_FragColor = v_color * (sum / 9.0);
}
