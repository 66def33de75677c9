/*
 * Checks Util's static helpers against fixed examples. Competence numbers have the form aaaaNN,
 * where NN is a bimester from 01 to 06, and the tests map them to date ranges, neighbours and
 * month lists. Other tests cover CPF and CNPJ check digits with zero padding and formatting, and
 * Brazilian money text. Each test only calls Util and asserts, so the tests share no state and can
 * run in any order.
 */
package br.gov.sc.tce.esfinge.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * Competência (bimestre), datas e documentos, como as regras dos beans e BOs os usam.
 */
public class UtilTest
{
	private static Date data(int ano, int mes, int dia)
	{
		// The month is 1-based here and becomes Calendar's 0-based month. The 15:30 time makes the
		// comparisons work on the day, so 30 April in the afternoon still falls inside 201102.
		return new GregorianCalendar(ano, mes - 1, dia, 15, 30).getTime();
	}

	@Test
	public void inicioEFimDaCompetencia()
	{
		// Bimester 02 of 2011 runs from 1 March to 30 April, given as yyyyMMdd longs. 201201 ends
		// on 29 February because 2012 is a leap year, and 201106 ends on 31 December.
		assertEquals(20110301L, Util.getInicioCompetencia(201102));
		assertEquals(20110430L, Util.getFimCompetencia(201102));
		assertEquals(20120229L, Util.getFimCompetencia(201201));
		assertEquals(20111231L, Util.getFimCompetencia(201106));
	}

	@Test
	public void dataDentroDoBimestre()
	{
		assertTrue(Util.verificaPeriodoCompetencia(201102, data(2011, 3, 1)));
		assertTrue(Util.verificaPeriodoCompetencia(201102, data(2011, 4, 30)));
		assertFalse(Util.verificaPeriodoCompetencia(201102, data(2011, 2, 28)));
		assertFalse(Util.verificaPeriodoCompetencia(201102, data(2011, 5, 1)));
		assertFalse(Util.verificaPeriodoCompetencia(201102, null));
	}

	@Test
	public void dataDepoisDoFimDaCompetencia()
	{
		assertFalse(Util.isDataMaiorFimPeriodoCompetencia(201102, data(2011, 4, 30)));
		// Only a date after the end counts. A date before the bimester and a null date both give
		// false.
		assertFalse(Util.isDataMaiorFimPeriodoCompetencia(201102, data(2010, 1, 1)));
		assertTrue(Util.isDataMaiorFimPeriodoCompetencia(201102, data(2011, 5, 1)));
		assertFalse(Util.isDataMaiorFimPeriodoCompetencia(201102, null));
	}

	@Test
	public void competenciasVizinhas()
	{
		// Neighbours wrap across years: the bimester before 201101 is 201006, and the one after
		// 201006 is 201101.
		assertEquals(201006, Util.getCompetenciaAterior("201101"));
		assertEquals(201102, Util.getCompetenciaAterior("201103"));
		assertEquals(201101, Util.getCompetenciaPosterior("201006"));
		assertEquals(201104, Util.getCompetenciaPosterior("201103"));
	}

	@Test
	public void mesesECompetenciasDoAno()
	{
		// rangeAnoMes runs from January to the last month of the bimester (201102 ends in April).
		// The range between two equal competences holds just that bimester's two months.
		// rangeCompetencia lists bimesters 01 up to the one given.
		assertArrayEquals(new Object[] {new Integer(201101), new Integer(201102), new Integer(201103), new Integer(201104)}, Util.rangeAnoMes(201102));
		assertArrayEquals(new Object[] {new Integer(201103), new Integer(201104)}, Util.rangeAnoMesEntreCompetencias(201102, 201102));
		assertArrayEquals(new int[] {201101, 201102, 201103}, Util.rangeCompetencia(201103));
	}

	@Test
	public void cpfComDigitosCorretos()
	{
		assertTrue(Util.validaCPF("11144477735"));
		assertTrue(Util.validaCPF("52998224725"));
		assertEquals("111.444.777-35", Util.formataCPF(11144477735L));
	}

	@Test
	public void cpfComDigitoErrado()
	{
		assertFalse(Util.validaCPF("11144477736"));
		assertFalse(Util.validaCPF("11144477725"));
	}

	@Test
	public void cpfSemZerosAEsquerda()
	{
		// 012.345.678-90 guardado como número chega sem o zero inicial
		assertTrue(Util.validaCPF("1234567890"));
		// A CPF stored as a number loses its leading zero, so it is padded back to 11 digits
		// before its check digits are computed.
		assertEquals("01234567890", Util.pegaValorNumericoCPF(1234567890L));
	}

	@Test
	public void cpfRepetidoOuForaDeFormato()
	{
		// Punctuation, a 12th digit, an empty string and a CPF made of one repeated digit are all
		// rejected, even though the last one passes the digit arithmetic.
		assertFalse(Util.validaCPF("0"));
		assertFalse(Util.validaCPF("11111111111"));
		assertFalse(Util.validaCPF("111.444.777-35"));
		assertFalse(Util.validaCPF("111444777350"));
		assertFalse(Util.validaCPF(""));
	}

	@Test
	public void cnpjComDigitosCorretos()
	{
		assertTrue(Util.validaCGC("11222333000181"));
		// "191" is taken as the zero-padded 14-digit CNPJ, as formataCGC_CPF shows.
		assertTrue(Util.validaCGC("191"));
		assertEquals("11.222.333/0001-81", Util.formataCGC(11222333000181L));
		assertEquals("00.000.000/0001-91", Util.formataCGC_CPF(191L));
	}

	@Test
	public void cnpjComDigitoErrado()
	{
		assertFalse(Util.validaCGC("11222333000182"));
		assertFalse(Util.validaCGC("11222333000191"));
		assertFalse(Util.validaCGC("00000000000000"));
	}

	@Test
	public void valoresNoFormatoBrasileiro()
	{
		assertEquals("1.234,56", Util.formataCurrency(1234.56));
		assertEquals("-0,50", Util.formataCurrency(-0.5));
		assertEquals(1500.0, Util.isDouble("1.500,00"), 0.0);
		assertEquals(0.0, Util.isDouble("abc"), 0.0);
		assertTrue(Util.validateStrDouble("10,00"));
		assertFalse(Util.validateStrDouble("10,00x"));
		// The sum 0.1 + 0.2 is not exactly 0.3 in double arithmetic, yet it counts as balanced; a
		// difference of 0.01 does not.
		assertTrue(Util.movimentoBalanceado(0.1 + 0.2, 0.3));
		assertFalse(Util.movimentoBalanceado(10.0, 10.01));
	}
}
