// Stand-in.
package com.lc.ibps.cloud.config;

import org.springframework.stereotype.Component;

@Component
public class AuthorizationConfig {
}
