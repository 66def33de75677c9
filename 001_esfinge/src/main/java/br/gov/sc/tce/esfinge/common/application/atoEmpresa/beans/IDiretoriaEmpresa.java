/*
 * Declares the contract for a board record, together with the long message codes tied to it.
 * Interface fields are implicitly public static final, so DiretoriaEmpresa reads these codes
 * unqualified and passes several of them to SfingeValidateException from validate. The accessors
 * match DiretoriaEmpresa's Date fields, its int competence and the int identifier pair, which
 * narrows the long id.
 */
package br.gov.sc.tce.esfinge.common.application.atoEmpresa.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.util.Date;

public interface IDiretoriaEmpresa
{
	long MSG_DATA_INICIO_GESTAO_OBRIGATORIO = 2731;
	long MSG_CADASTRADO_SUCESSO = 2732;
	long MSG_UNICIDADE_REGISTRO = 2733;
	long MSG_DATA_FIM_MENOR_INICIO = 2734;
	long MSG_DATA_ELEICAO_MAIOR_INICIO = 2735;
	long MSG_DATA_POSSE_MENOR_INICIO = 2736;
	long MSG_DATA_POSSE_MAIOR_COMPETENCIA = 2737;
	long MSG_ATUALIZADO_SUCESSO = 2740;
	long MSG_EXCLUIDO_SUCESSO = 2741;
	long MSG_DATA_POSSE_OBRIGATORIO = 2742;
	long MSG_DATA_ELEICAO_OBRIGATORIO = 2745;
	long MSG_DIRETORIA_EMPRESA_JA_CADASTRADO = 1659;
	long MSG_DIRETORIA_EMPRESA_NAO_ENCONTRADO = 1660;

	long MSG_DATA_VIGENCIA_SOBREPOE_DIRETORIA = 51404;

	int getCompetencia();

	void setCompetencia( int competencia );

	Date getDataEleicao();

	void setDataEleicao( Date dataEleicao );

	Date getDataFimGestao();

	void setDataFimGestao( Date dataFimGestao );

	Date getDataInicioGestao();

	void setDataInicioGestao( Date dataInicioGestao );

	Date getDataPosse();

	void setDataPosse( Date dataPosse );

	long getId();

	void setId( long id );

	/**
	 * DiretoriaEmpresa's version throws on the first rule that fails, so each call reports one
	 * code.
	 */
	void validate() throws SfingeValidateException;

	int getIdentificador();

	void setIdentificador( int identificador );

	String getIdentificadorAttributeName();

	int getIdentificadorUnidadeGestora();

	void setIdentificadorUnidadeGestora( int identificadorUnidadeGestora );
}
