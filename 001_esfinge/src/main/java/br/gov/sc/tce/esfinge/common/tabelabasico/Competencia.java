package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.competencia.FrameworkCompetencia;

import java.io.Serializable;
import java.text.SimpleDateFormat;

/**
 * Competência da tabela de competências (uma linha por bimestre aaaaBB).
 */
public class Competencia implements Serializable
{
	private int identificador;

	/**
	 * The number is held as a long, but FrameworkCompetencia takes an int, and getDataCompetencia
	 * casts it down.
	 */
	private long numeroCompetencia;

	public int getIdentificador()
	{
		return this.identificador;
	}

	public void setIdentificador(int identificador)
	{
		this.identificador = identificador;
	}

	public long getNumeroCompetencia()
	{
		return this.numeroCompetencia;
	}

	public void setNumeroCompetencia(long numeroCompetencia)
	{
		this.numeroCompetencia = numeroCompetencia;
	}

	/**
	 * Data da competência, o último dia do bimestre, no formato aaaa-MM-dd.
	 */
	public String getDataCompetencia()
	{
		FrameworkCompetencia competencia = new FrameworkCompetencia((int) this.numeroCompetencia);
		// Creates a new SimpleDateFormat on each call, since that class is not thread-safe. For
		// 202401 this gives "2024-02-29".
		return new SimpleDateFormat("yyyy-MM-dd").format(competencia.getFinalCompetencia());
	}

	/**
	 * Verdadeiro quando a competência do registro é a competência atual.
	 */
	public static boolean isAtual(long competenciaRegistro, long competenciaAtual)
	{
		return competenciaRegistro == competenciaAtual;
	}

	/**
	 * Marca o mês (MM) como ocorrido no bimestre (BB): a posição 0 para o primeiro mês
	 * do bimestre, a posição 1 para o segundo.
	 */
	public static void setPrimeiraSegundaOcorrencia(String bimestre, String mes, boolean[] primeiraSegunda)
	{
		// The bimestre text "03" parses to 3, so the first month is 5 and the second is 6.
		// Non-numeric text throws NumberFormatException.
		int primeiroMes = Integer.parseInt(bimestre) * 2 - 1;
		int numeroMes = Integer.parseInt(mes);
		// A month outside the bimestre leaves the array untouched. Flags are only ever set, never
		// cleared here, so the caller resets them.
		if (numeroMes == primeiroMes)
		{
			primeiraSegunda[0] = true;
		}
		else if (numeroMes == primeiroMes + 1)
		{
			primeiraSegunda[1] = true;
		}
	}

	/**
	 * Acrescenta ao texto os meses do bimestre (MM/aaaa) que não foram marcados em
	 * primeiraSegunda, separados por vírgula. Com os dois meses marcados devolve o texto.
	 */
	public static String getMesAno(String bimestre, String ano, String texto, boolean[] primeiraSegunda)
	{
		// For example, bimestre "02", ano "2024", texto "01/2024" and flags {true, false} give
		// "01/2024, 04/2024".
		int primeiroMes = Integer.parseInt(bimestre) * 2 - 1;
		StringBuffer mensagem = new StringBuffer(texto);
		for (int i = 0; i < 2; i++)
		{
			if (!primeiraSegunda[i])
			{
				// The comma goes in only after existing text, so an empty texto starts directly
				// with the first month.
				if (mensagem.length() > 0)
				{
					mensagem.append(", ");
				}
				int mes = primeiroMes + i;
				// Pads months below 10, so May becomes "05".
				mensagem.append(mes < 10 ? "0" + mes : String.valueOf(mes)).append("/").append(ano);
			}
		}
		return mensagem.toString();
	}
}
