/*
 * Declares the contract for a board member, along with the long message codes its validation uses.
 * MembroDiretoriaEmpresa implements it and throws the validation codes unqualified, since
 * interface fields are implicitly public static final. A member is tied to its board through a
 * DiretoriaEmpresa-typed accessor. It carries a long competence plus a separate competence text
 * that validate compares against. The identifier pair narrows the long id to int.
 */
package br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.util.Date;

public interface IMembroDiretoriaEmpresa
{
	/**
	 * MembroDiretoriaEmpresa.validate throws the posse, CPF, term, competence, name, cargo and
	 * amount codes in this group.
	 */
	long MSG_MEMBRO_DIRETORIA_EMPRESA_ERRO_UNICIDADE = 2518;
	long MSG_MEMBRO_DIRETORIA_EMPRESA_INSERIDO_SUCESSO = 2519;
	long MSG_DATA_POSSE_OBRIGATORIA = 2520;
	long MSG_NUMERO_CPF_OBRIGATORIO = 2521;
	long MSG_DATA_RENUNCIA_TERMINO_MENOR_DATA_POSSE = 2522;
	long MSG_DATA_POSSE_MENOR_DATA_INICIO_GESTAO = 2523;
	long MSG_DATA_POSSE_MENOR_MES_COMPETENCIA = 2524;
	long MSG_NUMERO_CPF_INVALIDO = 2525;
	long MSG_MEMBRO_DIRETORIA_EMPRESA_ALTERADO_SUCESSO = 2541;
	long MSG_MEMBRO_DIRETORIA_EMPRESA_EXCLUIDO_SUCESSO = 2542;
	long MSG_NOME_MEMBRO_OBRIGATORIO = 2561;
	long MSG_DESCRICAO_CARGO_OBRIGATORIO = 2562;
	long MSG_VALOR_HONORARIO_OBRIGATORIO = 2563;
	long MSG_VALOR_VERBA_REPRESENTACAO_OBRIGATORIO = 2564;
	long MSG_VALOR_OUTRAS_VANTAGES_OBRIGATORIO = 2565;
	long MSG_MEMBRO_DIRETORIA_EMPRESA_JA_CADASTRADO = 1661;

	long MSG_EXISTENCIA_NOMEADOS_DIRETORIA_EMPRESA = 51203;
	long MSG_ERRO_EXISTENCIA_NOMEADOS_DIRETORIA_EMPRESA = 51210;

	/**
	 * Typed long here, while IDiretoriaEmpresa declares its competence as int.
	 */
	long getCompetencia();

	void setCompetencia( long competencia );

	Date getDataPosse();

	void setDataPosse( Date dataPosse );

	Date getDataRenunciaTerminoMandato();

	void setDataRenunciaTerminoMandato( Date dataRenunciaTerminoMandato );

	String getDescricaoCargo();

	void setDescricaoCargo( String descricaoCargo );

	/**
	 * Typed with the concrete DiretoriaEmpresa. MembroDiretoriaEmpresa's getter creates an empty
	 * board on first read rather than returning null.
	 */
	DiretoriaEmpresa getDiretoriaEmpresa();

	void setDiretoriaEmpresa( DiretoriaEmpresa diretoriaEmpresa );

	long getId();

	void setId( long id );

	String getNomeMembro();

	void setNomeMembro( String nomeMembro );

	long getNumeroCpf();

	void setNumeroCpf( long numeroCpf );

	double getValorHonorarios();

	void setValorHonorarios( double valorHonorarios );

	double getValorOutrasVantagens();

	void setValorOutrasVantagens( double valorOutrasVantagens );

	double getValorVerbaRepresentacao();

	void setValorVerbaRepresentacao( double valorVerbaRepresentacao );

	/**
	 * Only a setter is declared. The text is read by MembroDiretoriaEmpresa.validate, which
	 * expects yyyy/MM/dd in at least ten characters.
	 */
	void setDataCompetencia( String dataCompetencia );

	/**
	 * The first failing rule throws, so errors checked later stay hidden until the earlier ones
	 * are fixed.
	 */
	void validate() throws SfingeValidateException;

	int getIdentificador();

	void setIdentificador( int identificador );

	String getIdentificadorAttributeName();

	int getIdentificadorUnidadeGestora();

	void setIdentificadorUnidadeGestora( int identificadorUnidadeGestora );
}
