/*
 * Stores one board member's identity, term dates, amounts and the board it belongs to, and checks
 * them before use. To compare dates, validate formats each Date into a yyyyMMdd long and rebuilds
 * the competence text into the same shape, so a plain numeric comparison matches calendar order.
 * Amounts use -1.00 to mark a value that was not given, and a zero CPF marks a missing number. The
 * board link is created lazily, so getDiretoriaEmpresa never returns null.
 */
package br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Bean for one board member. validate() checks posse, CPF, term dates, posse against the
 * competence date, text fields and the three money values, in that order.
 */
public class MembroDiretoriaEmpresa implements Serializable, IObjectIdentifier, IMembroDiretoriaEmpresa
{
	private long id;
	private long numeroCpf;
	private Date dataPosse;
	private Date dataRenunciaTerminoMandato;
	private String nomeMembro;
	private String descricaoCargo;
	private double valorHonorarios;
	private double valorVerbaRepresentacao;
	private double valorOutrasVantagens;
	/**
	 * validate does not read this number; its competence bound comes from the dataCompetencia
	 * text.
	 */
	private long competencia;
	/**
	 * Null until set or first read through the getter.
	 */
	private DiretoriaEmpresa diretoriaEmpresa;
	/**
	 * Expected as yyyy/MM/dd text; validate requires it to be non-null and at least ten characters
	 * long.
	 */
	private String dataCompetencia;
	private int identificadorUnidadeGestora;



	public long getCompetencia()
	{
		return competencia;
	}



	public void setCompetencia( long competencia )
	{
		this.competencia = competencia;
	}



	public Date getDataPosse()
	{
		return dataPosse;
	}



	public void setDataPosse( Date dataPosse )
	{
		this.dataPosse = dataPosse;
	}



	public Date getDataRenunciaTerminoMandato()
	{
		return dataRenunciaTerminoMandato;
	}



	public void setDataRenunciaTerminoMandato( Date dataRenunciaTerminoMandato )
	{
		this.dataRenunciaTerminoMandato = dataRenunciaTerminoMandato;
	}



	public String getDescricaoCargo()
	{
		return descricaoCargo;
	}



	public void setDescricaoCargo( String descricaoCargo )
	{
		this.descricaoCargo = descricaoCargo;
	}



	public DiretoriaEmpresa getDiretoriaEmpresa()
	{
		// Creates and stores an empty board on first access, so later calls return the same
		// instance. Setting null through the setter makes the next read create a fresh one.
		if( this.diretoriaEmpresa == null )
			this.diretoriaEmpresa = new DiretoriaEmpresa();
		return diretoriaEmpresa;
	}



	public void setDiretoriaEmpresa( DiretoriaEmpresa diretoriaEmpresa )
	{
		this.diretoriaEmpresa = diretoriaEmpresa;
	}



	public long getId()
	{
		return id;
	}



	public void setId( long id )
	{
		this.id = id;
	}



	public String getNomeMembro()
	{
		return nomeMembro;
	}



	public void setNomeMembro( String nomeMembro )
	{
		this.nomeMembro = nomeMembro;
	}



	public long getNumeroCpf()
	{
		return numeroCpf;
	}



	public void setNumeroCpf( long numeroCpf )
	{
		this.numeroCpf = numeroCpf;
	}



	public double getValorHonorarios()
	{
		return valorHonorarios;
	}



	public void setValorHonorarios( double valorHonorarios )
	{
		this.valorHonorarios = valorHonorarios;
	}



	public double getValorOutrasVantagens()
	{
		return valorOutrasVantagens;
	}



	public void setValorOutrasVantagens( double valorOutrasVantagens )
	{
		this.valorOutrasVantagens = valorOutrasVantagens;
	}



	public double getValorVerbaRepresentacao()
	{
		return valorVerbaRepresentacao;
	}



	public void setValorVerbaRepresentacao( double valorVerbaRepresentacao )
	{
		this.valorVerbaRepresentacao = valorVerbaRepresentacao;
	}



	public void setDataCompetencia( String dataCompetencia )
	{
		this.dataCompetencia = dataCompetencia;
	}



	public void validate() throws SfingeValidateException {
		// Both stay 0 until filled; the term value is only compared inside the branch that fills
		// it.
		long dtPosse = 0;
		long dtRenunciaTerminoMandato = 0;

		// A new formatter per call keeps SimpleDateFormat, which is not thread-safe, unshared. It
		// formats in the JVM's default time zone.
		SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd");

		// Data da Posse Obrigatorio.
		if (this.dataPosse == null) {
			throw new SfingeValidateException(MSG_DATA_POSSE_OBRIGATORIA);
		}
		DateUtils.verificarData(this.dataPosse, "Posse");
		// Runs after the null check, so format never receives null.
		dtPosse = Long.parseLong(formatador.format(this.dataPosse));
		// Numero Cpf
		if (this.numeroCpf == 0) {
			throw new SfingeValidateException(MSG_NUMERO_CPF_OBRIGATORIO);
		}
		// String.valueOf writes no leading zeros, so the text handed to Util.validaCPF has only as
		// many digits as the number's value needs.
		if (!Util.validaCPF(String.valueOf(this.numeroCpf))) {
			throw new SfingeValidateException(MSG_NUMERO_CPF_INVALIDO);
		}

		/** Validação de Data */
		{
			// Termino Mandato Opcional
			if (this.dataRenunciaTerminoMandato != null) {
				// The term date is optional. A term ending on the posse day passes, because the
				// comparison below is strict.
				DateUtils.verificarData(this.dataRenunciaTerminoMandato, "Término do Mandato");
				dtRenunciaTerminoMandato = Long.parseLong(formatador.format(this.dataRenunciaTerminoMandato));
				if (dtRenunciaTerminoMandato < dtPosse) {
					throw new SfingeValidateException(MSG_DATA_RENUNCIA_TERMINO_MENOR_DATA_POSSE);
				}
			}

			// formata dataCompetencia (yyyy/MM/dd) para yyyyMMdd; a posse nao pode ser anterior a ela
			String dataAux = new StringBuffer(String.valueOf(dataCompetencia.substring(0, 4))).append(dataCompetencia.substring(5, 7)).append(dataCompetencia.substring(8, 10)).toString();
			// Characters 0-3, 5-6 and 8-9 form the yyyyMMdd text, matching the formatter's output.
			// A posse on the competence date itself passes.
			if (dtPosse < Long.parseLong(dataAux)) {
				throw new SfingeValidateException(MSG_DATA_POSSE_MENOR_MES_COMPETENCIA);
			}
		}

		/** Validação de Campos Texto */
		// Nome membro
		if (this.nomeMembro.trim().equals("")) {
			// Reached for an empty or all-whitespace name. A null name never gets here, because
			// trim on null throws NullPointerException first.
			throw new SfingeValidateException(MSG_NOME_MEMBRO_OBRIGATORIO);
		}
		// Descricao cargo
		if (this.descricaoCargo.trim().equals("")) {
			throw new SfingeValidateException(MSG_DESCRICAO_CARGO_OBRIGATORIO);
		}
		// Validação de Campos Númericos

		// Valor Honorário
		if (this.valorHonorarios == -1.00) {
			// Only exactly -1.00 is rejected; zero and any other value, negative ones included,
			// pass. The same holds for the two amounts below.
			throw new SfingeValidateException(MSG_VALOR_HONORARIO_OBRIGATORIO);
		}
		// Valor Verba
		if (this.valorVerbaRepresentacao == -1.00) {
			throw new SfingeValidateException(MSG_VALOR_VERBA_REPRESENTACAO_OBRIGATORIO);
		}
		// Valor outras vantagens
		if (this.valorOutrasVantagens == -1.00) {
			throw new SfingeValidateException(MSG_VALOR_OUTRAS_VANTAGES_OBRIGATORIO);
		}
	}



	public int getIdentificador()
	{
		// Narrowing cast: only ids within int range come back unchanged.
		return (int) this.id; // value attribute
	}



	public void setIdentificador( int identificador )
	{
		this.id = identificador;
	}



	public String getIdentificadorAttributeName()
	{
		// Names the field that holds the value returned by getIdentificador.
		return "id"; // name attribute
	}



	public int getIdentificadorUnidadeGestora()
	{
		return identificadorUnidadeGestora;
	}



	public void setIdentificadorUnidadeGestora( int identificadorUnidadeGestora )
	{
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}
}
