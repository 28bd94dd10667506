package cn.melvono.dy.motv.film;

import cn.melvono.dy.motv.AppTestBase;

import org.junit.Test;

public class FilmSmokeTest extends AppTestBase {
    @Test
    public void boots() {
    }
}
